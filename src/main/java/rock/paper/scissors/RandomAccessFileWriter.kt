package rock.paper.scissors

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileDescriptor
import java.io.RandomAccessFile

/** Writes a file from a position through a buffer, which flush puts into the file. */
class RandomAccessFileWriter(file: File) : Closeable {
    private val raf = RandomAccessFile(file, "rw")
    private val buffer = ByteArrayOutputStream()

    val fd: FileDescriptor get() = raf.fd

    fun seek(position: Long) {
        flush()
        raf.seek(position)
    }

    fun write(bytes: ByteArray, offset: Int, length: Int) = buffer.write(bytes, offset, length)

    fun flush() {
        raf.write(buffer.toByteArray())
        buffer.reset()
    }

    override fun close() {
        flush()
        raf.close()
    }
}
