package works

import java.io.File

/**
 * One saved work: its image file, an id for list diffing (the file's path) and the selection
 * state of the works page.
 */
data class WorkFile(val file: File) {
    val id: String
        get() = file.path

    var isSelected: Boolean = false
}
