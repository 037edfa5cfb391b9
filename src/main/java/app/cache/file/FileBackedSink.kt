package app.cache.file

import codec.SourceCodec
import okio.FileSystem
import okio.Path
import okio.buffer

/**
 * A [FileBackedSource] that can also write to its file.
 *
 * If only read operations are needed use [FileBackedSource] instead.
 */
class FileBackedSink internal constructor(
    fileSystem: FileSystem,
    path: Path,
) : FileBackedSource(fileSystem, path) {

    /**
     * Encodes the data into this [path].
     */
    suspend fun writeFile(data: Any) {
        // Writing after close throws an IllegalStateException.
        check(!closeGuard.get()) { "This scope has already been closed." }

        // The file is created if missing, and use closes the handle even when encoding throws.
        val file = fileSystem.openReadWrite(path)
        file.use { handle ->
            with(handle) {
                resize(0L)
                sink().buffer().use {
                    SourceCodec.write(data, it)
                    handle.flush()
                }
            }
        }
    }
}
