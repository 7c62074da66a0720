package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.norridor.aiphotogenerator.R
import extensions.setLoading

/**
 * Base of the app's screens: inflates the view binding, then lets the screen set up its views.
 * Screens are pushed onto the activity's `root_layout` with a back-stack entry.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    private var viewBinding: VB? = null

    /**
     * Throws NullPointerException when read before onCreateView has set the binding.
     */
    val binding: VB
        get() = viewBinding!!

    /**
     * Must return a VB; the unchecked cast in onCreateView does not check it, so a wrong type
     * fails only where it is used.
     */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    abstract fun setupViews()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = inflateBinding(inflater, container) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the binding exists, so setupViews may read binding.
        setupViews()
    }

    fun addFragment(fragment: Fragment) {
        // add, not replace: the screen below stays in place under the new one.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.root_layout, fragment)
            .addToBackStack(null)
            .commit()
    }

    /** Pushes [fragment] over [host]'s screen, carrying [view] across as the shared element [name]. */
    fun openWithSharedElement(host: Fragment, fragment: Fragment, view: View, name: String) {
        // Reordering is allowed so the shared-element transition can run.
        host.parentFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .addSharedElement(view, name)
            .add(R.id.root_layout, fragment)
            .addToBackStack(null)
            .commit()
    }

    fun showLoading() {
        activity?.setLoading(true)
    }

    fun hideLoading() {
        activity?.setLoading(false)
    }
}
