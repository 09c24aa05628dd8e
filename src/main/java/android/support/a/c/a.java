/*
 * Chooses one implementation of interface m once, when the class is first loaded, by checking
 * Build.VERSION.SDK_INT against thresholds from 23 down to 7. The nested classes form a single
 * inheritance chain from l down to a_2. The only state in the chain is the static flag in f and
 * the weak-keyed view map in a_2.
 */
package android.support.a.c;

import android.os.Build;
import android.view.View;

import java.util.WeakHashMap;

public final class a {
   static m a;

   // pick the implementation matching the running API level
   static {
      // Thresholds are tested from highest to lowest, so the first match wins. For example, SDK 22
      // fails the 23 check and passes the 21 check, giving k. Class i is never chosen directly.
      if(Build.VERSION.SDK_INT >= 23) {
         a = new l();
      } else if(Build.VERSION.SDK_INT >= 21) {
         a = new k();
      } else if(Build.VERSION.SDK_INT >= 19) {
         a = new j();
      } else if(Build.VERSION.SDK_INT >= 17) {
         a = new h();
      } else if(Build.VERSION.SDK_INT >= 16) {
         a = new g();
      } else if(Build.VERSION.SDK_INT >= 15) {
         a = new e();
      } else if(Build.VERSION.SDK_INT >= 14) {
         a = new f();
      } else if(Build.VERSION.SDK_INT >= 11) {
         a = new d();
      } else if(Build.VERSION.SDK_INT >= 9) {
         a = new c();
      } else if(Build.VERSION.SDK_INT >= 7) {
         a = new b();
      } else {
         a = new a_2();
      }

   }

   static class l extends k {
   }

   static class k extends j {
   }

   static class j extends i {
   }

   static class i extends h {
   }

   static class h extends g {
   }

   static class g extends e {
   }

   static class e extends f {
   }

   static class f extends d {
      static boolean b;
   }

   static class d extends c {
   }

   static class c extends b {
   }

   static class b extends a_2 {
   }

   static class a_2 implements m {
      /**
       * Weak keys let a View be collected once nothing else refers to it. The map starts null.
       */
      WeakHashMap<View, Object> a = null;
   }

   interface m {
   }
}
