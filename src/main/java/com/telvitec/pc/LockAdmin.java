/*
 * Device-admin receiver that takes all of its behavior from the platform base class.
 */
package com.telvitec.pc;

import android.app.admin.DeviceAdminReceiver;

public class LockAdmin extends DeviceAdminReceiver {
}
