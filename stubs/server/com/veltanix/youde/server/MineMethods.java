// Part of the stand-in shop server (ShopServer): the api.php methods of the mine page's lists: points, user coupons, favourites list, prizes.
package com.veltanix.youde.server;

final class MineMethods {

    static void register(ShopServer s) {
    }
}
