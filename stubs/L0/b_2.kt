// Stand-in for the IAB MRAID engine's browser-open parameters (obfuscated L0.b_2), passed through.
package L0

class b_2
