/*
 * Chains two decoders: Base64Decoder's output bytes, not the original input, go to StringDecoder
 * with the seed.
 */
package app.crypto

import app.crypto.Base64Decoder

// Base64-decodes the input, then decrypts it with the given seed.
fun decryptToString(src: ByteArray, seed: Int): String {
    val decoded = Base64Decoder.decode(src, 0)
    val decodedStr = StringDecoder.decode(decoded, seed)
    return decodedStr
}
