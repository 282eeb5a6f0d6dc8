package app.client.core.services.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Posts each message as a notification titled with the app name, on a channel made on first use.
 */
public class NotificationSender {
    public static final String CHANNEL_ID = "PUSH";
    public final Context context;
    public int nextId = 1;

    public NotificationSender(Context context) {
        this.context = context;
    }

    public void send(String message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        // The channel is made only if absent, so later sends keep its first name and importance.
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(appName)
                .setContentText(message)
                .build();
        // Each send takes a new id, so notifications stack instead of replacing one another. Ids
        // restart at 1 with each new sender.
        manager.notify(nextId++, notification);
    }
}
