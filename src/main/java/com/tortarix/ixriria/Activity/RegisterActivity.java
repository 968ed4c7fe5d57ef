package com.tortarix.ixriria.Activity;

/** Not filled yet: a later issue brings this screen. */
public class RegisterActivity extends g.f {
}
