/*
 * Holds one of three deferred jobs in a single Runnable, picked by the constructor that built it
 * and recorded in kind. The jobs are: polling a lock service until a timeout has passed and the
 * screen is off, applying a typeface and style to a TextView, or starting a bottom-sheet settle.
 * The fields target, payload and arg change meaning with kind, so run casts them back to the types
 * that constructor stored.
 */
package app.lock.tasks

import android.content.Context
import android.graphics.Typeface
import android.os.PowerManager
import android.view.View
import android.widget.TextView
import app.util.compat.CompatUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norbeno.privacylock.services.LockService

class DeferredAction : Runnable {
    val kind: Int
    val target: Any?
    val payload: Any?
    val arg: Int

    constructor(service: LockService, minutes: Int, context: Context) {
        this.kind = 0
        this.target = service
        this.arg = minutes
        this.payload = context
    }

    override fun run() {
        when (kind) {
            0 -> {
                val service: LockService = this.target as LockService
                if (service.lockPending) {
                    // The threshold is arg minutes in milliseconds; for example, arg 5 gives 5 *
                    // 60 * 1000 = 300000 ms since service.startTime.
                    if (System.currentTimeMillis() - service.startTime >= this.arg * 60 * 1000L) {
                        val context = this.payload as Context?
                        val powerManager = context!!.getSystemService(Context.POWER_SERVICE) as PowerManager
                        // The lock happens only once the display is no longer interactive; while
                        // the screen is on, control falls through and the check is rescheduled.
                        if (!powerManager.isInteractive) {
                            CompatUtil.lockScreen(context)
                            service.lockPending = false
                            return
                        }
                    }
                    // Reposts itself every second while lockPending stays true; clearing the flag
                    // elsewhere ends the loop at the next run.
                    service.handler.postDelayed(this, 1000L)
                }
            }

            1 -> {
                val typeface = this.payload as Typeface?
                val style = this.arg
                val textView = this.target as TextView?
                textView!!.setTypeface(typeface, style)
            }

            else -> {
                (this.payload as BottomSheetBehavior<*>).startSettling(
                    this.target as View,
                    this.arg,
                    false
                )
            }
        }
    }

    constructor(textView: TextView?, typeface: Typeface?, style: Int) {
        this.target = textView
        this.payload = typeface
        this.arg = style
        this.kind = 1
    }

    constructor(behavior: BottomSheetBehavior<*>?, view: View?, state: Int) {
        this.payload = behavior
        this.target = view
        this.arg = state
        this.kind = 2
    }
}
