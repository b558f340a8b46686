package app.auth;

import com.google.android.gms.internal.firebase_auth_api.c_2;

/**
 * What a MessageInfoFactory tells about a message class: its default instance, its syntax and
 * whether it uses the message-set wire format.
 */
public interface MessageInfo {
    c_2 getDefaultInstance();

    int getSyntax();

    boolean isMessageSetWireFormat();
}
