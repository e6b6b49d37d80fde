/*
 * Hosts NotificationFragment in R.id.container and forwards notification ids carried in intents to
 * it. The id arrives under NotificationUtils.INTENT_NOTIFICATION_ID, either on a new intent
 * delivered to a running instance or on the launching intent through checkIsGoDetail, and 0 means
 * there is nothing to open. On back, MainActivity is started first when this is the only activity
 * counted by AppLifecycle.
 */
package com.calnebex.ui.notification

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.sylelio.utils.AppLifecycle
import com.calnebex.R
import com.calnebex.basemvvm.BaseActivity2
import com.calnebex.databinding.ActivityNotificationBinding
import com.calnebex.ui.main.MainActivity
import com.rayvision.core.log.L

class NotificationActivity : BaseActivity2() {
    private lateinit var mBinding: ActivityNotificationBinding

    /**
     * Null until initUI runs. It also stays null after a recreation if the container holds some
     * other fragment, and then the id forwarding below does nothing.
     */
    private var notificationFragment: NotificationFragment? = null

    override fun getLayoutId(): View {
        return ActivityNotificationBinding.inflate(layoutInflater).also {
            mBinding = it
        }.root
    }

    override fun initData() {
    }

    override fun initUI(savedInstanceState: Bundle?) {
        // Only on first creation. After a recreation, the restored fragment is looked up instead.
        if (savedInstanceState == null) {
            notificationFragment = NotificationFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, notificationFragment!!)
                .commitNow()
        } else {
            notificationFragment =
                supportFragmentManager.findFragmentById(R.id.container) as? NotificationFragment
        }
        onBackPressedDispatcher.addCallback {
            // A count of 1 means this is the only activity alive, so MainActivity is started
            // before finishing.
            if (AppLifecycle.currentActivityCount == 1) {
                startActivity(Intent(this@NotificationActivity, MainActivity::class.java))
                finish()
            } else {
                finish()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val id = intent?.getIntExtra(NotificationUtils.INTENT_NOTIFICATION_ID, 0) ?: 0
        L.i(TAG, "onNewIntent $id")
        if (id == 0) return

        notificationFragment?.goDetailAndRead(id)
    }
    fun checkIsGoDetail() {
        val id = intent?.getIntExtra(NotificationUtils.INTENT_NOTIFICATION_ID, 0) ?: 0
        L.i(TAG, "onNewIntent $id")
        if (id == 0) return

        // Writing 0 back into the extra makes a later call on the same intent return at the zero
        // check instead of opening the detail again.
        intent?.putExtra(NotificationUtils.INTENT_NOTIFICATION_ID, 0)
        notificationFragment?.goDetailAndRead(id)
    }
}
