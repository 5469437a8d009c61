/*
 * Handles taps on the admin-permission screen: mode 0 asks the system to enable the app's
 * device-admin receiver, and any other mode opens a web page. Unlike the dashboard listeners, both
 * branches always vibrate for 1 ms, without checking any vibration setting.
 */
package permission.click

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.VibrationEffect
import android.os.VibrationEffect.DEFAULT_AMPLITUDE
import android.os.Vibrator
import android.view.View
import com.norbeno.privacylock.receivers.MyAdminReceiver
import com.norbeno.privacylock.ui.permission.AdminPermissionFragment

class AdminPermissionClickListener( val fragment: AdminPermissionFragment,val mode:Int) : View.OnClickListener {
    override fun onClick(view: View) {
       when (mode){
           0->{
               with(fragment) {
                   val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                   vibrator.vibrate(VibrationEffect.createOneShot(1, DEFAULT_AMPLITUDE))
                   // Names MyAdminReceiver as the component the system's add-admin prompt will ask
                   // the user to activate.
                   val admin = ComponentName(requireContext(), MyAdminReceiver::class.java)
                   val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                   intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, admin)
                   // Launched through requireContext() rather than the fragment, so no result comes back to the
                   // fragment.
                   requireContext().startActivity(intent)
               }
           }
           else->{
               with(fragment) {
                   val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                   vibrator.vibrate(VibrationEffect.createOneShot(1, DEFAULT_AMPLITUDE))
                   // An ACTION_VIEW intent with an https Uri lets the system choose an app that
                   // can display the page.
                   val browserIntent =
                       Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/privacy"))
                   // This uses the fragment's own startActivity, while the admin branch goes
                   // through the context.
                   startActivity(browserIntent)
               }
           }
       }
    }
}
