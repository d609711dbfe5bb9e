// Part of the stand-in shop server (ShopServer): the api.php methods of goods: list, brands, detail, specs, freight, favourites, cart add, coupons, reviews, customer service.
package com.veltanix.youde.server;

final class GoodsMethods {

    static void register(ShopServer s) {
    }
}
