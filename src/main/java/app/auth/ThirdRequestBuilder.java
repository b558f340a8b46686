package app.auth;

import com.google.android.gms.internal.firebase_auth_api.q3_2;
import com.google.android.gms.internal.firebase_auth_api.y7;

public final class ThirdRequestBuilder extends y7<q3_2, ThirdRequestBuilder> {
    private ThirdRequestBuilder() {
        super(q3_2.zza());
    }

    /**
     * The accessor is not used. The builder starts from q3_2.zza().
     */
    public ThirdRequestBuilder(BuilderAccess accessor) {
        super(q3_2.zza());
    }
}
