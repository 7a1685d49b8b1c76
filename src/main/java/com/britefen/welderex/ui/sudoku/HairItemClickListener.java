package com.britefen.welderex.ui.sudoku;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import coroutine.Launcher;

/**
 * Click handler for one grid cell. The position is fixed when the listener is built and equals the
 * cell's index among the cells it was given.
 */
public final class HairItemClickListener implements View.OnClickListener {
    public final SudokuFragment fragment;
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
        // Selection runs as a coroutine in the view model's scope on its dispatcher. It therefore
        // outlives the click and is cancelled when the view model is cleared.
        Launcher.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, null, new SudokuViewModel$onSudoKuHairSelected$1(viewModel, position, null), 2);
    }
}
