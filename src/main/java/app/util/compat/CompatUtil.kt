/*
 * Groups static helpers in a companion object and makes the class itself an abstract DragCallback
 * with no-op defaults for some callbacks. The helpers find dependency-injection components by
 * unwrapping a Context to its Application and then descending through GeneratedComponentManager
 * holders until an InjectedComponent is reached. They also give API-level-guarded wrappers for
 * EdgeEffect and suppressLayout, device-admin screen locking, and small validation, clamping and
 * animation helpers. Shared mutable state lives in the companion: a cached layout-suppression flag
 * that turns off after the first failure, and a pending counter kept from going below zero.
 */
package app.util.compat

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Application
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EdgeEffect
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norbeno.privacylock.R
import com.norbeno.privacylock.receivers.MyAdminReceiver
import dagger.hilt.internal.GeneratedComponentManager
import components.InjectedComponent
import drag.DragCallback
import flags.ContextFixEntryPoint
import generated.AppComponent
import generated.ScreenComponent
import injection.ComponentBuilder
import injection.ComponentFactory
import motion.MotionTarget
import androidx.savedstate.SavedStateRegistryOwner
import viewmodel.FactoryEntryPoint
import viewmodel.InjectingViewModelFactory
import java.util.Collections

/**
 * Unified core compatibility and helper utilities.
 */
abstract class CompatUtil : DragCallback {

    companion object {

        // Layout suppress support cache
        @JvmField
        var layoutSuppressSupported = true

        // Shared injection instances and a pending count
        @JvmField
        @Volatile
        var componentSource: ComponentBuilder? = null

        @JvmField
        @Volatile
        var viewModelFactory: ComponentFactory? = null

        /**
         * Only decrementPendingCount changes this here, and it never goes below zero.
         */
        @JvmField
        var pendingCount = 0

        /**
         * Safely cast a Context to an Application and find a component of the given class in the application associated with the given context.
         */
        @JvmStatic
        fun <T : Any> getComponentFromContext(context: Context, componentClass: Class<T>): T {
            // applicationContext can be a ContextWrapper rather than the Application itself, so
            // the wrapper chain is searched below.
            val application = context.applicationContext

            val app = when (application) {
                is Application -> application
                else -> {
                    var currentContext = application
                    // Unwraps one baseContext at a time and stops at the first Application or at
                    // the first base that is not a wrapper; the safe cast below then throws if no
                    // Application was reached.
                    while (currentContext is ContextWrapper) {
                        val base = currentContext.baseContext
                        if (base is Application) {
                            currentContext = base
                            break
                        }
                        currentContext = base
                    }
                    currentContext as? Application
                        ?: throw IllegalStateException("Could not find an Application in the given context: $application")
                }
            }

            return findComponent(app, componentClass)
        }

        /**
         * Get a component from the host, that implements the given [componentClass].
         */
        @JvmStatic
        fun <T : Any> findComponent(componentHolder: Any, componentClass: Class<T>): T {
            // Recurses through generatedComponent() until an InjectedComponent is found;
            // componentClass.cast throws ClassCastException if that component does not implement
            // the requested class.
            return when (componentHolder) {
                is InjectedComponent -> componentClass.cast(componentHolder)
                is GeneratedComponentManager<*> -> findComponent(componentHolder.generatedComponent(), componentClass)
                else -> throw IllegalStateException(
                    "Given component holder ${componentHolder.javaClass} does not implement ${InjectedComponent::class.java} or ${GeneratedComponentManager::class.java}"
                )
            }
        }

        /**
         * Return the pull distance of the EdgeEffect.
         */
        @JvmStatic
        fun getEdgeDistance(effect: EdgeEffect): Float {
            // EdgeEffect.getDistance exists only from API 31, so older versions report 0, meaning
            // no pull.
            return if (Build.VERSION.SDK_INT >= 31) {
                effect.distance
            } else {
                0.0f
            }
        }

        /**
         * Create the [InjectingViewModelFactory] for the given [Fragment], wrapping the given [ViewModelProvider.Factory].
         */
        @JvmStatic
        fun createViewModelComponent(
            owner: Fragment,
            viewModelProvider: ViewModelProvider.Factory
        ): InjectingViewModelFactory {
            // The cast throws if the component found for the fragment is not a ScreenComponent.
            val source = findComponent(owner, FactoryEntryPoint::class.java) as ScreenComponent
            val bundle = source.parent.viewModelBundle()
            // The factory gets the bundle's key set and builder from the parent component, and the
            // caller's factory is wrapped alongside them.
            return InjectingViewModelFactory(bundle.keySet, viewModelProvider, bundle.builder)
        }

        @JvmStatic
        fun checkState(condition: Boolean, messageFormat: String, vararg messageArgs: Any?) {
            if (!condition) {
                // The message is built only on failure; for example, "count=%d" with 3 gives
                // "count=3".
                throw IllegalStateException(String.format(messageFormat, *messageArgs))
            }
        }

        @JvmStatic
        fun typeToIndex(type: Int): Int = when (type) {
            1 -> 0
            2 -> 1
            4 -> 2
            8 -> 3
            16 -> 4
            32 -> 5
            64 -> 6
            128 -> 7
            256 -> 8
            else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
        }

        @JvmStatic
        fun clampFloat(value: Float, min: Float, max: Float): Float = if (value < min) min else if (value > max) max else value

        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int = if (value < min) min else if (value > max) max else value

        @JvmStatic
        fun decrementPendingCount() {
            if (pendingCount > 0) {
                pendingCount--
            }
        }

        @JvmStatic
        fun hasInputType(text: EditText): Boolean = text.inputType != 0

        @JvmStatic
        fun setLayoutSuppressed(group: ViewGroup, suppressed: Boolean) {
            // suppressLayout is public from API 29; on older versions it is still tried, and a
            // NoSuchMethodError clears the cached flag so later calls skip it.
            if (Build.VERSION.SDK_INT >= 29) {
                group.suppressLayout(suppressed)
            } else if (layoutSuppressSupported) {
                try {
                    group.suppressLayout(suppressed)
                } catch (ignored: NoSuchMethodError) {
                    layoutSuppressSupported = false
                }
            }
        }

        @JvmStatic
        fun findViewByIdRecursive(view: View, id: Int): View? {
            // Only descendants are searched, by delegating to each child's own findViewById; the
            // given view is never returned itself, and a non-ViewGroup always yields null.
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i).findViewById<View>(id)
                    if (child != null) return child
                }
            }
            return null
        }

        @JvmStatic
        fun isAdminActive(context: Context): Boolean {
            val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            val admin = ComponentName(context, MyAdminReceiver::class.java)
            return dpm.isAdminActive(admin)
        }

        /**
         * Locks the screen now, or asks for device admin rights if they are not granted yet.
         */
        @JvmStatic
        fun lockScreen(context: Context) {
            val manager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            val name = ComponentName(context, MyAdminReceiver::class.java)
            // Without active admin rights, the method opens the system screen that asks to grant
            // them for MyAdminReceiver and returns without locking, so the caller must try again
            // after the grant. FLAG_ACTIVITY_NEW_TASK is needed because the context may be a
            // service rather than an activity.
            if (!manager.isAdminActive(name)) {
                val intent = Intent("android.app.action.ADD_DEVICE_ADMIN")
                intent.putExtra("android.app.extra.DEVICE_ADMIN", name)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                return
            }
            manager.lockNow()
        }

        @JvmStatic
        fun setSavedStateOwner(view: View, owner: SavedStateRegistryOwner?) {
            // Stores the owner under the view-tree tag so that lookups from this view or its
            // descendants can find it; passing null clears it.
            view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }

        @JvmStatic
        fun isContextFixDisabled(context: Context): Boolean {
            // Only the component's type is checked; the bound flag set is always empty.
            getComponentFromContext(context, ContextFixEntryPoint::class.java) as AppComponent
            val set: Set<Boolean> = Collections.emptySet()
            // More than one bound value throws here; with the empty set the check passes.
            checkState(set.size <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
            // With no binding present, the method reports true.
            if (set.isEmpty()) {
                return true
            }
            return set.iterator().next()
        }

        @JvmStatic
        fun checkInputParents(info: EditorInfo, ic: InputConnection?, view: TextView) {
            if (ic != null && info.hintText == null) {
                var parent = view.parent
                while (parent is View) {
                    parent = (parent as View).parent
                }
            }
        }

        @JvmStatic
        fun pullEdgeEffect(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            // From API 31, onPullDistance returns the distance it actually consumed; older
            // versions call onPull and report the whole delta as consumed.
            if (Build.VERSION.SDK_INT >= 31) {
                return effect.onPullDistance(deltaDistance, displacement)
            }
            effect.onPull(deltaDistance, displacement)
            return deltaDistance
        }

        @JvmStatic
        fun playTogetherAligned(animations: AnimatorSet, items: ArrayList<Animator>) {
            // Total length is the latest end time among children; for example, delays 100 and 0
            // with durations 300 and 250 give max(400, 250) = 400 ms.
            var totalDuration = 0L
            items.forEach { animator ->
                val begin = animator.startDelay
                totalDuration = maxOf(totalDuration, begin + animator.duration)
            }
            // An empty animator as long as the longest child keeps the set's total duration.
            items.add(0, ValueAnimator.ofInt(0, 0).apply { duration = totalDuration })
            // The caller's list is changed in place, since the padding animator was inserted at
            // index 0 before playTogether.
            animations.playTogether(items)
        }
    }

    /**
     * Drag-callback defaults do nothing or report a range of 0; subclasses must supply the
     * position, release, capture and clamping callbacks declared abstract below.
     */
    override fun onStart() { }
    override fun onStop() { }
    open fun getViewHorizontalDragRange(view: View): Int = 0
    open fun getViewVerticalDragRange(): Int = 0
    open fun onViewCaptured(view: View, pointerId: Int) { }
    abstract fun onViewPositionChanged(view: View, left: Int, top: Int)
    abstract fun onViewReleased(view: View, xVelocity: Float, yVelocity: Float)
    abstract fun onViewDragStateChanged(state: Int)
    abstract fun onFlingEnded(target: MotionTarget, velocityX: Float, velocityY: Float)
    abstract fun clampViewPositionHorizontal(view: View, left: Int): Int
    abstract fun tryCaptureView(view: View, pointerId: Int): Boolean
    abstract fun clampViewPositionVertical(view: View, top: Int): Int
}
