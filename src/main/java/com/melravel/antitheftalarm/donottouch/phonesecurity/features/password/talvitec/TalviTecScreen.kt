package com.melravel.antitheftalarm.donottouch.phonesecurity.features.password.talvitec

import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.BaseFragment
import app.main.DeferredFactory
import app.sounds.RecordingsViewModel
import com.melravel.antitheftalarm.donottouch.phonesecurity.R
import screenbinding.IntruderScreenBinding
import talvitec.view.IntruderClickListener
import talvitec.view.IntruderSelectionCallback
import talvitec.view.TalviTecAdapter

/**
 * The intruder photos that IntruderService saved: long-press selects, tap toggles, select-all,
 * delete; back leaves the selection before the screen.
 */
class TalviTecScreen : BaseFragment<IntruderScreenBinding>(R.layout.talvitec_screen) {

    private val intruderAdapter by lazy { DeferredFactory(this, 5)() as TalviTecAdapter }

    internal fun getAdapter(): TalviTecAdapter = intruderAdapter

    /** The screen's own list of the photos, so that each opening reads the files on disk anew. */
    private val intruderViewModel: RecordingsViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    fun photosViewModel(): RecordingsViewModel = intruderViewModel

    override fun createBinding(view: View): IntruderScreenBinding = IntruderScreenBinding.bind(view)

    override fun onViewCreated(view: View) {
        val binding = binding as IntruderScreenBinding? ?: return
        getAdapter().selectionCallback = IntruderSelectionCallback(this, 0)
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.adapter = getAdapter()
        binding.backImage.setOnClickListener(IntruderClickListener(this, 0))
        binding.deleteImage.setOnClickListener(IntruderClickListener(this, 1))
        binding.selectAllImage.setOnClickListener(IntruderClickListener(this, 2))
        activity?.onBackPressedDispatcher?.let { dispatcher ->
            dispatcher.addCallback(viewLifecycleOwner) { IntruderClickListener(this@TalviTecScreen, 0).onClick(view) }
        }
        val showList = IntruderSelectionCallback(this, 1)
        photosViewModel().photos.observe(viewLifecycleOwner, Observer { showList(it) })
    }
}
