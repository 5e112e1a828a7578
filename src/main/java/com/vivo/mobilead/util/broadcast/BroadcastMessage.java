/*
 * Holds one broadcast event as an int type plus a data string, which BroadcastManager matches
 * against listener tags. It is built either directly or from an Intent's extras, where a missing
 * type extra reads as 0 and a null intent leaves type 0 and data null.
 */
package com.vivo.mobilead.util.broadcast;

import android.content.Intent;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

/**
 * 广播消息
 */
public class BroadcastMessage {

    //消息类型
    public int type ;
    //消息对应的标识
    public String data ;

    public BroadcastMessage(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public BroadcastMessage(Intent intent){
        if(intent != null){
            type = intent.getIntExtra(StringDecoder.decode(new byte[]{}, 107), 0);
            data = intent.getStringExtra(StringCipherKt.decryptToString(new byte[]{}, 193));
        }
    }

}
