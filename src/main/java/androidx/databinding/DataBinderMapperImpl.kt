/*
 * Maps layout ids to hand-built binding classes and gives those classes a shared base on top of
 * ViewDataBinding. The mapper returns FragmentHomeBinding or HoroscopeDetailsBinding for the two
 * known layouts and null for any other. The base class keeps a dirty flag: field changes and
 * invalidateAll set it, and executeBindings clears it before calling bind.
 */
package androidx.databinding

import android.view.View
import com.seltatix.pisces.R
import databinding.FragmentHomeBinding
import databinding.HoroscopeDetailsBinding

interface DataBindingComponent

class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int) = when (layoutId) {
        R.layout.fragment_home -> FragmentHomeBinding(view)
        R.layout.activity_horoscope_details -> HoroscopeDetailsBinding(view)
        else -> null
    }

    /**
     * Layouts with several root views, tag lookups and BR names are not supported, so these return
     * null or 0.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int) = null
    override fun getLayoutId(tag: String?) = 0
    override fun convertBrIdToString(id: Int) = null
}

abstract class Binding(root: View, fieldCount: Int) : ViewDataBinding(null, root, fieldCount) {
    private var dirty = true

    init {
        setRootTag(root)
    }

    abstract fun bind()
    override fun executeBindings() {
        dirty = false
        bind()
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings() = dirty
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int) = true.also { dirty = true }
}
