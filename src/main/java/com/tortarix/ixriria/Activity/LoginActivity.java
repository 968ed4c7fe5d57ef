package com.tortarix.ixriria.Activity;

/** Not filled yet: a later issue brings this screen. */
public class LoginActivity extends g.f {
}
