/*
 * Click handler tied to one hair item's fixed position. On click it forwards that position to the
 * fragment's SudokuViewModel through onSudoKuHairSelected.
 */
package com.britefen.welderex.ui.sudoku;

import android.view.View;


public final class HairItemClickListener implements View.OnClickListener {
    public final SudokuFragment fragment;
    /**
     * Index among the grid's HairCutEditView children, assigned from 0 upward by
     * SudokuInflateListener.
     */
    public final int position;

    public HairItemClickListener(SudokuFragment sudokuFragment, int position) {
        this.fragment = sudokuFragment;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SudokuFragment sudokuFragment = this.fragment;
        int position = this.position;
        SudokuFragment.Companion companion = SudokuFragment.Companion;
        SudokuViewModel viewModel = sudokuFragment.getSudokuViewModel();
        viewModel.onSudoKuHairSelected(position);
    }
}
