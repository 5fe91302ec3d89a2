package auth

import com.callebex.socialmedia.server.request.LoginBody
import com.callebex.socialmedia.server.response.UserData
import retrofit2.Response

class RetrofitAuthenticationService(
    private val authenticationAPI: AuthService
) : AuthRepository {

    /**
     * Sends the credentials with the default login type and returns the response unchecked.
     */
    override suspend fun fetchUserData(username: String, password: String): Response<UserData> {
        return authenticationAPI.login(LoginBody(username, password))
    }
}
