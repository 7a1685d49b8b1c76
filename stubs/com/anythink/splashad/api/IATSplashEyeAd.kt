// Stand-in for the TopOn/AnyThink splash "eye" ad handed on at dismiss (com.anythink.splashad.api.IATSplashEyeAd;
// not served by any registry). The stand-in never hands one on.
package com.anythink.splashad.api

interface IATSplashEyeAd
