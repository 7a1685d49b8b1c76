/*
 * Shows the works in a three-column vertical grid with an edit mode for selecting and deleting
 * them. The list contents arrive from the activity-scoped mainViewModel through WorkListObserver,
 * while edit mode and selection state come from the fragment's own viewModel. Deleting asks for
 * confirmation first, then reports success or failure and hands the failed list back to
 * mainViewModel. binding is created in onCreateView, before onViewCreated reads it, and the
 * adapter is detached from the RecyclerView in onDestroyView.
 */
package com.britefen.welderex.ui.main.work

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solveno.common.exts.setOnClick
import com.solveno.common.widget.dialog.ResultDialog
import com.britefen.welderex.MainViewModel
import com.britefen.welderex.R
import com.britefen.welderex.databinding.FragmentWorkBinding
import com.solveno.common.widget.dialog.ConfirmDialog
import dagger.hilt.android.AndroidEntryPoint
import grid.GridSpacing
import grid.SpacingValue
import ui.dp

@AndroidEntryPoint
class WorkFragment : Hilt_WorkFragment() {

    /**
     * Reading this before onCreateView throws, and after onDestroyView it still points to the old
     * view.
     */
    lateinit var binding: FragmentWorkBinding

    val viewModel: WorkViewModel by viewModels()
    /**
     * Scoped to the activity, so any fragment in that activity that asks for it gets the same
     * instance.
     */
    private val mainViewModel: com.britefen.welderex.MainViewModel by activityViewModels()

    /**
     * Created once per fragment, so the same decoration object is reused each time the view is
     * rebuilt.
     */
    private val itemDecoration: WorkGridItemDecoration by lazy {
        WorkGridItemDecoration(
            GridSpacing(
                SpacingValue.FractionalSpacing(8.dp.toInt()),
                SpacingValue.FixedSpacing(8.dp.toInt()),
            ),
        )
    }

    val workAdapter: WorkAdapter by lazy {
        WorkAdapter(this, WorkFragmentListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWorkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // RecyclerView
        binding.recyclerView.run {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
            adapter = workAdapter

            val editLayout = R.layout.fragment_work_empty_list
            workAdapter.setEmptyView(editLayout)

            // Removing before adding stops the same decoration from being applied twice to one
            // RecyclerView.
            removeItemDecoration(itemDecoration)
            addItemDecoration(itemDecoration)
        }

        // Button
        binding.editButton.setOnClick {
            viewModel.toggleEditMode()
        }

        binding.deleteButton.setOnClick {
            ConfirmDialog.show(childFragmentManager) {
                messageRes = R.string.message_delete_work
                // The dialog closes as soon as deletion starts; the callback runs later and
                // reaches the fragment through this@WorkFragment rather than the dialog's
                // receiver.
                onPositiveClick = {
                    this@WorkFragment.viewModel.deleteSelectedWorks { success, failedList ->
                        if (success) {
                            ResultDialog.show(this@WorkFragment.childFragmentManager) {
                                setAutoDismiss(true, delayMillis = 1000L)
                                setContent(R.string.message_remove_file_success, iconRes = R.drawable.ic_success)
                            }
                        } else {
                            ResultDialog.show(this@WorkFragment.childFragmentManager) {
                                setAutoDismiss(true, delayMillis = 1000L)
                                setContent(R.string.message_remove_file_fail, iconRes = R.drawable.ic_error)
                            }
                        }

                        // This runs on both success and failure, so mainViewModel always gets
                        // failedList, whatever the outcome.
                        this@WorkFragment.mainViewModel.updateWorkData(failedList)
                    }
                    dismiss()
                }
                negativeTextRes = android.R.string.cancel
                onNegativeClick = {
                    dismiss()
                }
            }
        }

        // ViewModel
        // Edit mode switches the items' mask, selection mark and share button (payload 1 rebinds
        // just those) and shows the delete button.
        viewModel.editModeLiveData.observe(viewLifecycleOwner) { editMode ->
            workAdapter.editable = editMode
            workAdapter.notifyItemRangeChanged(0, workAdapter.itemCount, 1)
            binding.deleteButton.isVisible = editMode
        }

        // Delete can be pressed only while at least one work is selected.
        viewModel.hasSelectionLiveData.observe(viewLifecycleOwner) { hasSelection ->
            binding.deleteButton.isEnabled = hasSelection
        }

        mainViewModel.workItemsLiveData.observe(viewLifecycleOwner, WorkListObserver(this@WorkFragment))
    }

    override fun onDestroyView() {
        // Setting the adapter to null makes the RecyclerView unregister from the longer-lived
        // adapter, so the adapter no longer holds on to the destroyed view.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
}
