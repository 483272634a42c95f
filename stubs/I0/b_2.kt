// Stand-in for the IAB MRAID engine's error (obfuscated I0.b_2): a code and a message.
package I0

class b_2(private val code: Int, private val message: String?) {
    fun c(): Int = code
    fun d(): String? = message
}
