/*
 * Abstract BroadcastReceiver subtype that adds no members.
 */
package receiver;

import android.content.BroadcastReceiver;

public abstract class BaseReceiver extends BroadcastReceiver {
}
