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
                    if (viewModel().settings.isVibrationEnabled()) {
                        val vibrator = L().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        vibrator.vibrate(VibrationEffect.createOneShot(1, DEFAULT_AMPLITUDE))
                    }
                    // Selection is stored before the start check, so a first pick both records the
                    // id and flips started.
                    viewModel().selectedId.value = id
                    // Only a false value is flipped to true; null or true is left alone, so a
                    // later pick never stops a running session.
                    if(viewModel().started.value==false)
                        viewModel().started.value = viewModel().started.value?.not()
                }
            }
        }
}
