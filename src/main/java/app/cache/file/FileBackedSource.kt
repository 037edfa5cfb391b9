package app.cache.file

import codec.ReadResult
import codec.SourceCodec
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean
import okio.FileSystem
import okio.Path
import okio.buffer
import reportflow.Source

/**
 * A [Source] that is backed up by a file.
 *
 * This encapsulation only reads the file.
 * For writing use [FileBackedSink] instead.
 */
open class FileBackedSource internal constructor(
    protected val fileSystem: FileSystem,
    protected val path: Path,
) : Source {

    /**
     * Tracks if this scope is already closed.
     */
    protected val closeGuard = AtomicBoolean()

    /**
     * Reads and decodes the contents of this [path].
     */
    suspend fun readFile(): ReadResult {
        // Reading after close throws an IllegalStateException instead of touching the file.
        check(!closeGuard.get()) { "This scope has already been closed." }

        return try {
            // The buffered source is closed by use whether decoding succeeds or throws.
            fileSystem.source(path).buffer().use { SourceCodec.read(it) }
        } catch (ex: FileNotFoundException) {
            // Only rethrow if the file is there after all; a missing file yields a default result.
            if (fileSystem.exists(path)) {
                throw ex
            } else {
                ReadResult(true)
            }
        }
    }

    /**
     * Marks this scope as closed.
     *
     * *Close* is idempotent.
     */
    override fun close() {
        // Only the flag is set, because no file handle stays open between reads.
        closeGuard.set(true)
    }
}
