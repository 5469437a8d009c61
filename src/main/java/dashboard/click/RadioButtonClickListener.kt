package dashboard.click

import android.content.Context
import android.os.VibrationEffect
import android.os.VibrationEffect.DEFAULT_AMPLITUDE
import android.os.Vibrator
import android.view.View
import com.google.android.material.radiobutton.MaterialRadioButton
import com.norbeno.privacylock.ui.dashboard.DashboardFragment

class RadioButtonClickListener(val fragment: DashboardFragment, val radioButton: MaterialRadioButton): View.OnClickListener
{
    override fun onClick(view: View) {
            with(fragment) {
                with(radioButton) {
                    if (getViewModel().settingStorage.isVibrationEnabled()) {
                        val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        vibrator.vibrate(VibrationEffect.createOneShot(1, DEFAULT_AMPLITUDE))
                    }
                    // Selection is stored before the start check, so a first pick both records the
                    // id and flips stopped.
                    getViewModel().selectedId.value = id
                    // Only a false (running) value is flipped to true (stopped); null or true is
                    // left alone, so a pick while running stops the session.
                    if(getViewModel().stopped.value==false)
                        getViewModel().stopped.value = getViewModel().stopped.value?.not()
                }
            }
        }
}
