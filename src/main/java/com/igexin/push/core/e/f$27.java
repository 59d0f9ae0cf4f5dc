/*
 * Subclass of d whose a_ first calls f.a, then passes the inherited d_3 field to f.access$9300.
 */
package com.igexin.push.core.e;

import com.igexin.push.a.d;

public final class f$27 extends d {
   final f owner;

   public f$27(f outer) {
      this.owner = outer;
   }

   @Override
   public final void a_() throws Exception {
      f.a();
      f.access$9300(this.d_3);
   }
}
