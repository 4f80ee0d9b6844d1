/*
 * Runs the splash screen's account setup against VpnApi and reports each outcome to a
 * StatusListener. The suspend methods chain into each other. A created user goes on to keystore
 * creation, and a failed creation falls back to login. A missing keystore from getKeystore also
 * leads to createKeyStore. Every exception is caught, logged and turned into the CONNECTION_ERROR
 * message.
 */
package app.splash

import androidx.lifecycle.ViewModel
import app.api.StatusListener
import app.api.VpnApi
import app.util.NetworkUtil

// Shown on the splash whenever an account call fails or can't reach the server.
private const val CONNECTION_ERROR = "Error fetching data, make sure you have an active internet connection."

class NewSplashViewModel: ViewModel() {

    /**
     * Callers must set this before calling any suspend method, since most branches dereference it
     * with `!!`.
     */
    var view: StatusListener? = null

    /**
     * Built by VpnApi.invoke() on first use and reused for every request from this instance.
     */
    val apiService by lazy {
        VpnApi.invoke()
    }

    /**
     * Only the HTTP success flag is checked here; the response body is not read.
     */
    suspend fun createKeyStore(email:String){
        try {
            val apiResponse = apiService.createKeystore(email)
            if (apiResponse.isSuccessful){
                view!!.onKeystoreCreated()
            } else {
                view!!.onMessage(CONNECTION_ERROR)
            }
        } catch (e: Exception){
            e.printStackTrace()
            view!!.onMessage(CONNECTION_ERROR)
        }
    }

    /**
     * A "success" status moves on to keystore creation for the same email, "error" treats the
     * account as already usable, and any other status shows a generic error.
     */
    suspend fun createUser(firstName:String,
                           lastName:String,
                           email:String,
                           password:String,
                           country:String,
                           mobile:String,
                           mobileId:String,
                           ip:String
            ){
        try {
            val apiResponse = apiService.createUser(
                firstName,
                lastName,
                email,
                password,
                country,
                mobile,
                mobileId,
                ip
            )
            // The body is read only on HTTP success, and a null body throws into the catch below.
            if (apiResponse.isSuccessful){
                val response = apiResponse.body()
                when(response!!.status){
                    "success" ->{createKeyStore(email)}
                    "error" ->{ view?.onAccountReady(email) }
                    else -> { view!!.onMessage("Error fetching data") }
                }
            } else {
                // Creation failed: fall back to logging in with the default account
                loginUser("${NetworkUtil.deviceId}@kk.com", "userPassword")
            }
        } catch (e: Exception){
            e.printStackTrace()
            println("createUser: ${e.printStackTrace()}")
            view!!.onMessage(CONNECTION_ERROR)
        }
    }

    /**
     * A server status of "error" is reported as a missing account rather than as a message.
     */
    suspend fun loginUser(email: String, password: String){
        try {
            val apiResponse  = apiService.login(email,password)
            if (apiResponse.isSuccessful){
                val response = apiResponse.body()
                when(response!!.status){
                    "success" ->{ view!!.onAccountReady(email) }
                    "error" ->{
                        view!!.onAccountMissing()
                    }
                    else -> { view!!.onMessage(CONNECTION_ERROR) }
                }
            } else {
                view!!.onMessage(CONNECTION_ERROR)
            }
        } catch (e: Exception){
            e.printStackTrace()
            view!!.onMessage(CONNECTION_ERROR)
        }
    }

    /**
     * A success with an empty data list, or a "Failure" status, falls through to keystore
     * creation, while any other status reports nothing. Only the first entry's serverOpenvpn is
     * passed on.
     */
    suspend fun getKeystore(email: String){
        try {
            val apiResponse  = apiService.getKeystore(email)
            if (apiResponse.isSuccessful){
                val response = apiResponse.body()
                if (response!!.status == "success"){
                    if (response.data.isNotEmpty()){
                        view!!.onKeystoreReceived(response.data[0].serverOpenvpn)
                    }else{
                        createKeyStore(email)
                    }
                } else if (response.status == "Failure"){
                    createKeyStore(email)
                }
            }else{
                // A non-2xx response shows its HTTP status message instead of the fixed connection
                // error.
                view!!.onMessage(apiResponse.message())
            }
        }catch (e: java.lang.Exception){
            e.printStackTrace()
            view!!.onMessage(CONNECTION_ERROR)
        }
    }


}
