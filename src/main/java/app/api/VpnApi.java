package app.api;

import com.dalrano.android.auth.responses.createUserResonse.CreateUserResponse;
import com.dalrano.global.vpn.api.responses.loginResponse.LoginResponse;
import com.dalrano.global.vpn.api.responses.userKeystoreResponse.UserKeystore;

import l.o.d;

import n.k0;

import q.a0;
import q.i0.f_2;
import q.i0.o_2;
import q.i0.t;

public interface VpnApi {
    int DEFAULT_VALUE = defaultValue();

    static int defaultValue() {
        return 0;
    }

    @o_2("authopenvpn.php")
    Object login(@t(value = "email", encoded = true) String email, @t("password") String password, d<? super a0<LoginResponse>> continuation);

    @o_2("usercreateopenvpn.php")
    Object createUser(@t("firstname") String firstName, @t("lastname") String lastName, @t(value = "email", encoded = true) String email, @t("password") String password, @t("country") String country, @t("mobile") String mobile, @t("mobileid") String mobileId, @t("ip") String ip, d<? super a0<CreateUserResponse>> continuation);

    @o_2("createkeystore_openvpn.php")
    Object createKeystore(@t(value = "email", encoded = true) String email, d<? super a0<k0>> continuation);

    @f_2("keystore_openvpn.php")
    Object getKeystore(@t("email") String email, d<? super a0<UserKeystore>> continuation);
}
