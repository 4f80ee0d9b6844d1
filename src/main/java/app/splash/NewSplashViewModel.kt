package app.splash

import androidx.lifecycle.ViewModel
import app.api.StatusListener
import app.api.VpnApi
import app.util.NetworkUtil
import com.dalrano.android.auth.responses.createUserResonse.CreateUserResponse
import com.dalrano.global.vpn.api.responses.loginResponse.LoginResponse
import com.dalrano.global.vpn.api.responses.userKeystoreResponse.UserKeystore

class NewSplashViewModel: ViewModel() {

    var view: StatusListener? = null

    val apiService by lazy {
        VpnApi.invoke()
    }

    suspend fun createKeyStore(username:String){
        try {
            val apiResponse = apiService.createKeystore(username)
            if (apiResponse.isSuccessful){
                view!!.onConnected()
            } else {
                view!!.onMessage("Error fetching data, make sure you have an active internet connection.")
            }
        } catch (e: Exception){
            e.printStackTrace()
            view!!.onMessage("Error fetching data, make sure you have an active internet connection.")
        }
    }

    suspend fun createUser(name:String,
                           email:String,
                           username:String,
                           password:String,
                           email_token:String,
                           countryCode:String,
                           reference:String,
                           license_key:String
            ){
        try {
            val apiResponse = apiService.createUser(
                name,
                email,
                username,
                password,
                email_token,
                countryCode,
                reference,
                license_key
            )
            if (apiResponse.isSuccessful){
                val response = apiResponse.body() as CreateUserResponse?
                when(response!!.status){
                    "success" ->{createKeyStore(username)}
                    "error" ->{ view?.onFailure(username) }
                    else -> { view!!.onMessage("Error fetching data") }
                }
            } else {
                // Creation failed: fall back to logging in with the default account
                loginUser("${NetworkUtil.deviceId}@kk.com", "userPassword")
            }
        } catch (e: Exception){
            e.printStackTrace()
            println("createUser: ${e.printStackTrace()}")
            view!!.onMessage("Error fetching data, make sure you have an active internet connection.")
        }
    }

    suspend fun loginUser(username: String, password: String){
        try {
            val apiResponse  = apiService.login(username,password)
            if (apiResponse.isSuccessful){
                val response = apiResponse.body() as LoginResponse?
                when(response!!.status){
                    "success" ->{ view!!.onFailure(username) }
                    "error" ->{
                        view!!.onDisconnected()
                    }
                    else -> { view!!.onMessage("Error fetching data, make sure you have an active internet connection.") }
                }
            } else {
                view!!.onMessage("Error fetching data, make sure you have an active internet connection.")
            }
        } catch (e: Exception){
            e.printStackTrace()
            view!!.onMessage("Error fetching data, make sure you have an active internet connection.")
        }
    }

    suspend fun getKeystore(username: String){
        try {
            val apiResponse  = apiService.getKeystore(username)
            if (apiResponse.isSuccessful){
                val response = apiResponse.body() as UserKeystore?
                if (response!!.status == "success"){
                    if (response.data.isNotEmpty()){
                        view!!.onWarning(response.data[0].serverOpenvpn)
                    }else{
                        createKeyStore(username)
                    }
                } else if (response.status == "Failure"){
                    createKeyStore(username)
                }
            }else{
                view!!.onMessage(apiResponse.message())
            }
        }catch (e: java.lang.Exception){
            e.printStackTrace()
            view!!.onMessage("Error fetching data, make sure you have an active internet connection.")
        }
    }


}
