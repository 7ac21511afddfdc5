// Stand-in for the GDT ad SDK (com.qq.e.*), which is not served: the requested size of a
// native express ad, which the stand-in ignores (the placeholder has its own size).
package com.qq.e.ads.nativ;

public class ADSize {
  public ADSize(int width, int height) {}
}
