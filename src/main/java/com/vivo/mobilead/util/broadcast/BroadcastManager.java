/*
 * Routes one kind of system broadcast to listeners grouped by tag. A message's data string is
 * matched against the tag keys; matching listeners get the message at once in the foreground, or
 * it is held until the next foreground event. Callers add listeners with addListener, then call
 * register with the same tag to register the shared receiver. Removing the last listener of the
 * last tag, through removeListeners or removeListener, calls release. Release unregisters the
 * receiver, clears cached messages and listeners, and drops the singleton, so the next getInstance
 * builds a new manager.
 */
package com.vivo.mobilead.util.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.mobilead.lifecycle.AppStateMonitor;
import com.vivo.mobilead.manager.SdkManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

/**
 * 监听广播
 */

public class BroadcastManager {

    //存储事件监听
    private Map<String, List<BroadcastListener>> listeners;
    //存储待消费的消息
    private Map<String, BroadcastMessage> cachedMessages ;
    //receiver
    private ActionReceiver receiver;
    //单例对象
    private static volatile BroadcastManager instance;
    //接收器注册计数
    private final AtomicInteger refCount = new AtomicInteger(0);

    /**
     * Double-checked locking on the volatile field gives one shared manager. Because release sets
     * the field back to null, a later call creates a fresh manager with an empty listener map and
     * a zero refCount.
     */
    public static BroadcastManager getInstance() {
        if (instance == null) {
            synchronized (BroadcastManager.class) {
                if (instance == null) {
                    instance = new BroadcastManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only the listener map is created here. cachedMessages stays null until a message first
     * arrives while the app is in the background.
     */
    private BroadcastManager() {
        listeners = new ConcurrentHashMap<>();
    }

    /**
     * 判断是否存在监听者
     * @param tag tag
     * @param becomeActiveCallback becomeActiveCallback
     * @return 是否存在
     */
    public boolean hasListener(String tag, BroadcastListener becomeActiveCallback){
        if(TextUtils.isEmpty(tag) || becomeActiveCallback == null)
            return false ;
        if(listeners == null )
            return false ;
        List<BroadcastListener> listenerList = listeners.get(tag);
        if(listenerList != null && listenerList.size()>0){
            // Compares by reference with ==, not equals, so a different object that is merely
            // equal counts as absent.
            for(BroadcastListener listener : listenerList){
                if(listener == becomeActiveCallback)
                    return true ;
            }
        }
        return false ;
    }

    /**
     * 添加监听
     * @param tag tag
     * @param becomeActiveCallback 监听
     */
    public void addListener(String tag, BroadcastListener becomeActiveCallback) {
        if(TextUtils.isEmpty(tag) || becomeActiveCallback == null )
            return ;
        if(listeners != null ){
            // The first listener of a tag creates a copy-on-write list, so the dispatch loops can
            // iterate while listeners change. The same listener can be added twice and will then
            // get each message twice.
            if(!listeners.containsKey(tag)){
                List<BroadcastListener> list = new CopyOnWriteArrayList<>();
                list.add(becomeActiveCallback);
                listeners.put(tag,list);
            }else{
                List<BroadcastListener> list = listeners.get(tag);
                if(list != null)
                    list.add(becomeActiveCallback);
            }
        }
    }

    /**
     * removeListeners
     * @param tag tag
     */
    public void removeListeners(String tag){
        if(TextUtils.isEmpty(tag))
            return ;
        if(listeners != null){
            if(listeners.containsKey(tag)){
                // Dropping the last remaining tag also tears down the receiver through release.
                listeners.remove(tag);
                if(listeners.size() == 0){
                    release();
                }
            }
        }
    }

    /**
     * RegisterReceiver
     * @param tag tag
     */
    public void register(String tag) {
        if(TextUtils.isEmpty(tag))
            return ;
        // Only a tag that already has listeners triggers registration, so addListener must come
        // before register. An unknown tag is ignored.
        if(listeners != null &&listeners.containsKey(tag))
            registerReceiver();
    }

    /**
     * registerReceiver
     */
    private void registerReceiver(){
        // refCount works as a registered flag here: at 1 nothing more is done, so repeated
        // register calls do not register the receiver twice.
        if(refCount.get() == 1)
            return ;
        refCount.incrementAndGet();
        IntentFilter filter = new IntentFilter();
        // The filter holds a single decoded action.
        filter.addAction(StringCipherKt.decryptToString(new byte[]{}, 213));
        if(receiver == null){
            // The receiver is built once and reused. Its callback compares the message data with
            // every tag key, so a message reaches only the listeners of the tag equal to its data.
            receiver = new ActionReceiver(new BroadcastListener() {
                @Override
                public void onMessage(BroadcastMessage message) {
                    //分发消息，先判断tag是否注册了监听，若有，则取到对应的监听进行分别转发
                    if(listeners == null ||message == null || TextUtils.isEmpty(message.getData()))
                        return ;
                    for(Map.Entry<String,List<BroadcastListener>> entry : listeners.entrySet()){
                        if(entry == null)
                            continue;
                        if(message.getData().equals(entry.getKey())){
                            // In the background the message is stored under its data instead of
                            // being delivered. A later message with the same data replaces the
                            // earlier one, so only the latest is replayed.
                            if(AppStateMonitor.getInstance().isBackground()){
                                if(cachedMessages == null)
                                    cachedMessages = new ConcurrentHashMap<>() ;
                                cachedMessages.put(message.getData(),message);
                            }else{
                                if(entry.getValue() != null && entry.getValue().size() >0){
                                    List<BroadcastListener> listenerList = entry.getValue();
                                    //对应监听中的消息消费逻辑
                                    for(BroadcastListener listener : listenerList){
                                        if(listener == null)
                                            continue;
                                        listener.onMessage(message);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
        // With no SDK context available, this call registers no receiver.
        Context context = SdkManager.getInstance().getContext() ;
        if(context != null){
            // From API 26 the overload taking flags is used, with RECEIVER_EXPORTED so broadcasts
            // sent from other apps are still received.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android 8.0 (API 级别 26) 及更高版本
                context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                // 早于 Android 8.0 (API 级别 26) 的版本
                context.registerReceiver(receiver, filter);
            }
        }
        // On each return to the foreground, cached messages are replayed to their tag's current
        // listeners. A tag with no listeners keeps its cached message for a later foreground
        // event.
        AppStateMonitor.getInstance().addListener(new AppStateMonitor.AppStateListener(){
            @Override
            public void onForeground(){
                if(cachedMessages != null){
                    for(Map.Entry<String,BroadcastMessage>  entry : cachedMessages.entrySet()){
                        if(entry == null || TextUtils.isEmpty(entry.getKey()) || listeners == null ||
                                listeners.get(entry.getKey()) == null || listeners.get(entry.getKey()).size()==0)
                            continue ;
                        List<BroadcastListener> listenerList = listeners.get(entry.getKey()) ;
                        for(BroadcastListener listener : listenerList){
                            BroadcastMessage message = entry.getValue() ;
                            String key = entry.getKey() ;
                            if(listener == null || message == null || TextUtils.isEmpty(key))
                                continue;
                            int type = message.getType();
                            // Replay fills in earlier steps of the sequence. Type 1 is sent as is;
                            // type 2 is preceded by a type 1 message with the same data; type 3 by
                            // type 1 and then type 2. For example, a cached type 3 for tag x
                            // yields 1, 2, 3 for each listener. Any other type is not delivered
                            // but is still removed below.
                            switch (type) {
                                case 1:
                                    listener.onMessage(message);
                                    break;
                                case 2:
                                    //先补发类型1的消息
                                    BroadcastMessage clickMessage = new BroadcastMessage(1,message.getData()) ;
                                    listener.onMessage(clickMessage);
                                    listener.onMessage(message);
                                    break;
                                case 3:
                                    //先补发类型1、类型2的消息
                                    BroadcastMessage endMessage = new BroadcastMessage(1,message.getData()) ;
                                    listener.onMessage(endMessage);
                                    BroadcastMessage canClickMessage = new BroadcastMessage(2,message.getData()) ;
                                    listener.onMessage(canClickMessage);
                                    listener.onMessage(message);
                                    break;
                                default:
                                    break;
                            }
                            // Removing a key that is already gone does nothing, so repeating this
                            // for each listener of the tag is harmless.
                            if(cachedMessages != null){
                                cachedMessages.remove(key);
                            }
                        }
                    }
                }
            }

            @Override
            public void onBackground(){
            }
        });
    }

    /**
     * unregisterReceiver
     */
    private void release(){
        // At zero the receiver counts as not registered, and nothing is torn down.
        if(refCount.get() == 0)
            return ;
        refCount.decrementAndGet();
        if(receiver != null && SdkManager.getInstance().getContext() != null)
            SdkManager.getInstance().getContext().unregisterReceiver(receiver);
        if(cachedMessages != null)
            cachedMessages.clear();
        // After this, getInstance builds a new manager, while the old object keeps only its
        // emptied maps.
        instance = null ;
        if(listeners != null)
            listeners.clear();
    }

    /**
     * Removes the listener, matched by equals through List.remove, from every tag it appears
     * under. A tag left empty is dropped, and dropping the last tag calls release. Removing map
     * entries during this loop is allowed because ConcurrentHashMap iterators do not throw
     * ConcurrentModificationException.
     */
    public void removeListener(BroadcastListener listener) {
        if(listener == null)
            return ;
        if(listeners == null || listeners.size() == 0)
            return ;
        for(Map.Entry<String,List<BroadcastListener>> entry : listeners.entrySet()){
            if(entry == null)
                continue;
            List<BroadcastListener> list = entry.getValue();
            if(list != null && list.size()>0){
                if(list.contains(listener)){
                    list.remove(listener);
                    if(list.size() == 0){
                        listeners.remove(entry.getKey());
                        if(listeners.size() == 0)
                            release();
                    }
                }
            }
        }
    }

    /**
     * Compares the intent's action with a decoded action string. On a match it wraps the intent in
     * a BroadcastMessage and passes it to the single callback given at construction; a null intent
     * or any other action is ignored.
     */
    public static class ActionReceiver extends BroadcastReceiver {

        private BroadcastListener listener ;

        public ActionReceiver(BroadcastListener listener) {
            this.listener = listener;
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent == null)
                return ;
            String action = intent.getAction();
            //从 intent中获取到对应的type以及data，并回调给对应的listener
            if(StringDecoder.decode(new byte[]{}, 139).equals(action)){
                if(listener != null){
                    BroadcastMessage message = new BroadcastMessage(intent);
                    listener.onMessage(message);
                }
            }
        }
    }
}
