/*
 * Declares the account server's HTTP endpoints as a Retrofit service, built by invoke with Gson
 * conversion. Each method is a Kotlin suspend function seen from Java, so it takes a Continuation
 * and returns Object. Login and user creation send the password as a form field and the other
 * values as query parameters, while keystore creation and fetch are keyed by email alone.
 */
package app.api;

import com.dalrano.android.auth.responses.createUserResonse.CreateUserResponse;
import com.dalrano.global.vpn.api.responses.loginResponse.LoginResponse;
import com.dalrano.global.vpn.api.responses.userKeystoreResponse.UserKeystore;

import com.dalrano.global.vpn.R;

import app.core.AppContextProvider;
import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VpnApi {
    /**
     * Set once when the interface initializes; defaultValue always yields 0.
     */
    int DEFAULT_VALUE = defaultValue();

    static int defaultValue() {
        return 0;
    }

    /**
     * Builds the service against the account server that the api_base_url setting names.
     */
    static VpnApi invoke() {
        // Each call builds a new Retrofit instance, and Retrofit rejects a base URL that does not
        // end in a slash.
        return new Retrofit.Builder()
                .baseUrl(AppContextProvider.getContext().getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VpnApi.class);
    }

    // The password travels in the form body, so that it stays out of the URLs that logs record.
    @FormUrlEncoded
    @POST("authopenvpn.php")
    Object login(@Query("email") String email, @Field("password") String password, Continuation<? super Response<LoginResponse>> continuation);

    /**
     * Retrofit requires FormUrlEncoded for any Field parameter.
     */
    @FormUrlEncoded
    @POST("usercreateopenvpn.php")
    Object createUser(@Query("firstname") String firstName, @Query("lastname") String lastName, @Query("email") String email, @Field("password") String password, @Query("country") String country, @Query("mobile") String mobile, @Query("mobileid") String mobileId, @Query("ip") String ip, Continuation<? super Response<CreateUserResponse>> continuation);

    /**
     * Returns the raw body without decoding it.
     */
    @POST("createkeystore_openvpn.php")
    Object createKeystore(@Query("email") String email, Continuation<? super Response<ResponseBody>> continuation);

    @GET("keystore_openvpn.php")
    Object getKeystore(@Query("email") String email, Continuation<? super Response<UserKeystore>> continuation);
}
