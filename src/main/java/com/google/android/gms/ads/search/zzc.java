/*
 * Chainable builder in which each method returns this: zzb stores a bundle keyed by the adapter
 * class's name, zzd keeps the query string in b, and the other two hand their arguments to a.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import h.f.b.b.e.a.k1;

public final class zzc {
  public final k1 a = new k1();
  public String b;

  public final zzc zzc(Class<? extends CustomEvent> customEventClass, Bundle bundle) {
    a.b(customEventClass, bundle);
    return this;
  }

  public final zzc zzb(Class<? extends MediationAdapter> adapterClass, Bundle bundle) {
    a.b.putBundle(adapterClass.getName(), bundle);
    return this;
  }

  public final zzc zza(NetworkExtras extras) {
    a.a(extras);
    return this;
  }

  public final zzc zzd(String query) {
    b = query;
    return this;
  }
}
