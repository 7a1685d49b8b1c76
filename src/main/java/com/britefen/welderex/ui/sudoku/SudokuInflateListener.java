/*
 * Handles inflation of the ViewStub that holds the sudoku hair grid. It binds the inflated view,
 * reports the first item's size to the view model (at once or after layout), and prepares each
 * HairCutEditView with a radius, a disabled state and an indexed click listener. It then puts the
 * view model into loading state.
 */
package com.britefen.welderex.ui.sudoku;

import android.view.View;
import android.view.ViewStub;
import android.widget.GridLayout;

import androidx.compose.ui.unit.IntSizeKt;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewGroupKt;

import com.britefen.welderex.R;
import com.britefen.welderex.databinding.FragmentSudokuBinding;
import com.britefen.welderex.databinding.WidgetSudokuHairListBinding;
import com.britefen.welderex.ui.style.widget.HairCutEditView;

import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SudokuInflateListener implements ViewStub.OnInflateListener {
    public final FragmentSudokuBinding binding;
    public final SudokuFragment fragment;

    public SudokuInflateListener(SudokuFragment sudokuFragment, FragmentSudokuBinding fragmentSudokuBinding) {
        this.fragment = sudokuFragment;
        this.binding = fragmentSudokuBinding;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub viewStub, View view) {
        final SudokuFragment sudokuFragment = this.fragment;
        FragmentSudokuBinding fragmentSudokuBinding = this.binding;
        SudokuFragment.Companion companion = SudokuFragment.Companion;
        // Bound first, because every later step reads views through sudokuFragment.sudokuBinding.
        sudokuFragment.sudokuBinding = WidgetSudokuHairListBinding.bind(view);
        View firstItemView = sudokuFragment.sudokuBinding.sudokuEditView1;
        // Width and height are reliable only once the view is laid out with no pending layout;
        // otherwise SudokuLayoutChangeListener reports the size later.
        if (ViewCompat.isLaidOut(firstItemView) && !firstItemView.isLayoutRequested()) {
            SudokuViewModel viewModel = sudokuFragment.getSudokuViewModel();
            // IntSize packs width and height into one long, the form that
            // onSudokuHairItemSizeChanged takes.
            long itemSize = IntSizeKt.IntSize(firstItemView.getWidth(), firstItemView.getHeight());
            viewModel.onSudokuHairItemSizeChanged(itemSize);
        } else {
            firstItemView.addOnLayoutChangeListener(new SudokuLayoutChangeListener(sudokuFragment));
        }
        GridLayout hairGrid = sudokuFragment.sudokuBinding.sudokuContainer;
        // Only HairCutEditView children are kept, so indexes count those alone. For example,
        // children [other view, item, item] give the two items indexes 0 and 1.
        Sequence<HairCutEditView> hairItems = SequencesKt.filterIsInstance(ViewGroupKt.getChildren(hairGrid), HairCutEditView.class);
        int index = 0;
        Iterator<HairCutEditView> iterator = hairItems.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // index can be negative only after int overflow, which ends the loop with an
            // exception.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            HairCutEditView itemView = (HairCutEditView) next;
            itemView.setClipRoundRadius(sudokuFragment.getResources().getDimension(R.dimen.widget_item_radius));
            // A disabled view does not fire its click listener, so the listener set next stays
            // silent until the item is enabled.
            itemView.setEnabled(false);
            itemView.setOnClickListener(new HairItemClickListener(sudokuFragment, index));
            index = nextIndex;
        }
        sudokuFragment.getSudokuViewModel().setLoading(true);

    }
}
