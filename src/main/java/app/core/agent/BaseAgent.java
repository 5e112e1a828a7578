/*
 * Subclasses implement init with a Context and report success as a boolean. They receive each
 * Activity's create, resume, pause and destroy steps and activity results. They report events with
 * no value, one string value or a map of parameters. Payments come either as money with item,
 * count, unit price and source, or as money with coin and source.
 */
package app.core.agent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

// 统计/支付SDK代理基类
public abstract class BaseAgent {

    public abstract boolean init(Context context);

    public abstract void onCreate(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void event(Context context, String eventId);

    public abstract void event(Context context, String eventId, String value);

    public abstract void event(Context context, String eventId, HashMap<String, String> params);

    public abstract void pay(double money, String item, int num, double price, int source);

    public abstract void pay(double money, double coin, int source);
}
