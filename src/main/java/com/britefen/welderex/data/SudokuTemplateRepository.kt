/*
 * Declares a source of sudoku hair templates, delivered as a Flow of lists.
 */
package com.britefen.welderex.data

import kotlinx.coroutines.flow.Flow
import app.welderex.models.SudokuHairTemplate

interface SudokuTemplateRepository {

    fun getTemplates(): Flow<List<SudokuHairTemplate>>
}
