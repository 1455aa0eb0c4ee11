package app.io

import java.io.Reader
import java.io.StringWriter
import java.io.Writer

/**
 * Copies all characters from the input reader to the given [out] writer.
 *
 * @return number of characters copied
 *
 * @param bufferSize size of the intermediate buffer used for copying
 */


fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var charsCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    // read returns -1 only at end of stream; a zero-length read writes nothing and the loop keeps
    // reading.
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

/**
 * Reads until end of stream and leaves the reader open.
 */
public fun Reader.readText(): String {
    val buffer = StringWriter()
    copyTo(buffer)
    return buffer.toString()
}
