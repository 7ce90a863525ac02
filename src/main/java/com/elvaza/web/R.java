package com.elvaza.web;

public final class R {
}
