/*
 * Builds an object from the message passed to zzb: the keyType fixed at construction picks one
 * branch, which casts the argument to that branch's message type (any other type throws
 * ClassCastException) and hands its fields to a constructor. Cases 10 and 11 first turn their
 * fields into JCA elliptic-curve keys. Every keyType outside 0 to 12 falls to the default branch,
 * which builds an HMAC through javax.crypto.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.a5_2;
import com.google.android.gms.internal.firebase_auth_api.b2_2;
import com.google.android.gms.internal.firebase_auth_api.b4_2;
import com.google.android.gms.internal.firebase_auth_api.b5_2;
import com.google.android.gms.internal.firebase_auth_api.c3_2;
import com.google.android.gms.internal.firebase_auth_api.c5_2;
import com.google.android.gms.internal.firebase_auth_api.d0_2;
import com.google.android.gms.internal.firebase_auth_api.d3_2;
import com.google.android.gms.internal.firebase_auth_api.d4_2;
import com.google.android.gms.internal.firebase_auth_api.d5_2;
import com.google.android.gms.internal.firebase_auth_api.e1_2;
import com.google.android.gms.internal.firebase_auth_api.e3_2;
import com.google.android.gms.internal.firebase_auth_api.e4_2;
import com.google.android.gms.internal.firebase_auth_api.f3_2;
import com.google.android.gms.internal.firebase_auth_api.f4_2;
import com.google.android.gms.internal.firebase_auth_api.f5_2;
import com.google.android.gms.internal.firebase_auth_api.g2_2;
import com.google.android.gms.internal.firebase_auth_api.g4_2;
import com.google.android.gms.internal.firebase_auth_api.h1_2;
import com.google.android.gms.internal.firebase_auth_api.i3_2;
import com.google.android.gms.internal.firebase_auth_api.j2_2;
import com.google.android.gms.internal.firebase_auth_api.j3_2;
import com.google.android.gms.internal.firebase_auth_api.j4_2;
import com.google.android.gms.internal.firebase_auth_api.k0_2;
import com.google.android.gms.internal.firebase_auth_api.l0_2;
import com.google.android.gms.internal.firebase_auth_api.l2_2;
import com.google.android.gms.internal.firebase_auth_api.m4_2;
import com.google.android.gms.internal.firebase_auth_api.n4_2;
import com.google.android.gms.internal.firebase_auth_api.o2_2;
import com.google.android.gms.internal.firebase_auth_api.p4_2;
import com.google.android.gms.internal.firebase_auth_api.p_2;
import com.google.android.gms.internal.firebase_auth_api.q4_2;
import com.google.android.gms.internal.firebase_auth_api.r1_2;
import com.google.android.gms.internal.firebase_auth_api.r2_2;
import com.google.android.gms.internal.firebase_auth_api.r4_2;
import com.google.android.gms.internal.firebase_auth_api.t2_2;
import com.google.android.gms.internal.firebase_auth_api.v2_2;
import com.google.android.gms.internal.firebase_auth_api.v3_2;
import com.google.android.gms.internal.firebase_auth_api.x2_2;
import com.google.android.gms.internal.firebase_auth_api.x3_2;
import com.google.android.gms.internal.firebase_auth_api.y0_2;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;

import javax.crypto.spec.SecretKeySpec;

public final class KeyTypeFactory
        extends d0_2 {
    // keyType selects which key proto zzb expects and which primitive it builds
    public KeyTypeFactory(final Class clazz, int keyType) {
        super(clazz);
        this.keyType = keyType;
    }
    public final int keyType;
    @Override
    public final Object zzb(final Object obj) throws GeneralSecurityException {
        switch (this.keyType) {
            case 0: {
                j2_2 keyProto = (j2_2) obj;
                y0_2 primitiveFactory = new y0_2();
                // Composes two nested objects: zze() becomes an a5_2 through y0_2.zzf and zzf() an
                // l0_2 through b2_2.zzf, and the last argument is zzf().zzf().zza().
                return new q4_2(primitiveFactory.zzf(keyProto.zze(), a5_2.class), new b2_2().zzf(keyProto.zzf(), l0_2.class), keyProto.zzf().zzf().zza());
            }
            case 1: {
                l2_2 keyProto = (l2_2) obj;
                // Cases 1 and 2 both pass zzs() of one field with zza() of another, but the
                // accessors differ: zzg/zzf here, zzf/zze in case 2.
                return new d4_2(keyProto.zzg().zzs(), keyProto.zzf().zza());
            }
            case 2: {
                o2_2 keyProto = (o2_2) obj;
                return new e4_2(keyProto.zzf().zzs(), keyProto.zze().zza());
            }
            case 3: {
                r2_2 keyProto = (r2_2) obj;
                // Cases 3, 4, 5, 8 and 9 need only zzs() of zze(); nothing else in the message is
                // read.
                return new f4_2(keyProto.zze().zzs());
            }
            case 4: {
                t2_2 keyProto = (t2_2) obj;
                return new h1_2(keyProto.zze().zzs());
            }
            case 5: {
                x2_2 keyProto = (x2_2) obj;
                return new j4_2(keyProto.zze().zzs());
            }
            case 6: {
                v3_2 keyProto = (v3_2) obj;
                String name = keyProto.zze().zzd();
                // The same name both selects the object through k0_2.zza and is passed to that
                // object's zza; the result is returned unwrapped.
                return k0_2.zza(name).zza(name);
            }
            case 7: {
                x3_2 keyProto = (x3_2) obj;
                String name = keyProto.zze().zze();
                // Same lookup as case 6, but the name comes from zze().zze() and the result is
                // wrapped in e1_2 together with zze().zza().
                return new e1_2(keyProto.zze().zza(), k0_2.zza(name).zza(name));
            }
            case 8: {
                b4_2 keyProto = (b4_2) obj;
                return new f5_2(keyProto.zze().zzs());
            }
            case 9: {
                v2_2 keyProto = (v2_2) obj;
                return new g4_2(keyProto.zze().zzs());
            }
            case 10: {
                d3_2 keyProto = (d3_2) obj;
                c3_2 params = keyProto.zze().zzb();
                f3_2 innerParams = params.zzf();
                // Case 11 derives the curve the same way, through p_2.j on innerParams.zzd().
                int curve = p_2.j(innerParams.zzd());
                byte[] keyBytes = keyProto.zzf().zzs();
                ECParameterSpec curveSpec = p4_2.zzf(curve);
                // Signum 1 reads the bytes as an unsigned big-endian magnitude, so a single 0xFF
                // byte means 255, not -1, and the value is never negative.
                BigInteger privateValue = new BigInteger(1, keyBytes);
                ECPrivateKeySpec keySpec = new ECPrivateKeySpec(privateValue, curveSpec);
                // The factory is taken from r4_2.zzg for "EC"; the cast assumes it yields an
                // ECPrivateKey.
                ECPrivateKey privateKey = (ECPrivateKey) r4_2.zzg.zza("EC").generatePrivate(keySpec);
                r1_2 helper = new r1_2(params.zzb().zzd());
                // The last four arguments are built by the same expressions as in case 11, so both
                // cases read the same c3_2 fields.
                return new m4_2(privateKey, innerParams.zzf().zzs(), p_2.b(innerParams.zze()), p_2.m(params.zza()), helper);
            }
            case 11: {
                e3_2 keyProto = (e3_2) obj;
                // Unlike case 10, the params sit directly on the message (zzb()) rather than under
                // zze().
                c3_2 params = keyProto.zzb();
                f3_2 innerParams = params.zzf();
                // The public key is rebuilt from two separate byte fields, zzg() and zzh(), on the
                // curve derived as in case 10.
                ECPublicKey publicKey = p4_2.zze(p_2.j(innerParams.zzd()),
                        keyProto.zzg().zzs(), keyProto.zzh().zzs());
                r1_2 helper = new r1_2(params.zzb().zzd());
                return new n4_2(publicKey, innerParams.zzf().zzs(), p_2.b(innerParams.zze()), p_2.m(params.zza()), helper);
            }
            case 12: {
                g2_2 keyProto = (g2_2) obj;
                // Same outer d5_2 as the default branch, but over a b5_2 built from zzf().zzs();
                // the second argument is zze().zza().
                return new d5_2(new b5_2(keyProto.zzf().zzs()), keyProto.zze().zza());
            }
            default: {
                j3_2 keyProto = (j3_2) obj;
                i3_2 hashType = keyProto.zzf().zzb();
                byte[] keyBytes = keyProto.zzg().zzs();
                // SecretKeySpec throws IllegalArgumentException for null or empty key bytes,
                // before the hash type is checked.
                SecretKeySpec key = new SecretKeySpec(keyBytes, "HMAC");
                int tagSize = keyProto.zzf().zza();
                // Depends on the i3_2 constant order, which is not by digest size: ordinal 3 gives
                // HMACSHA256 and 2 gives HMACSHA384, so reordering those constants changes the
                // algorithm chosen.
                switch (hashType.ordinal()) {
                    case 1:
                        return new d5_2(new c5_2("HMACSHA1", key), tagSize);
                    case 2:
                        return new d5_2(new c5_2("HMACSHA384", key), tagSize);
                    case 3:
                        return new d5_2(new c5_2("HMACSHA256", key), tagSize);
                    case 4:
                        return new d5_2(new c5_2("HMACSHA512", key), tagSize);
                    case 5:
                        return new d5_2(new c5_2("HMACSHA224", key), tagSize);
                }
                // Reached for ordinal 0 or any ordinal above 5, since the inner switch has no
                // default.
                throw new GeneralSecurityException("unknown hash");
            }
        }
    }
}
