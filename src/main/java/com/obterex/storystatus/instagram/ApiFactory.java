package com.obterex.storystatus.instagram;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import q.s.b.e;

import s.i1.c;
import s.j0;
import s.p0;

import v.n1;
import v.u1.a.j;
import v.v1.a.a;

public class ApiFactory {
    private static p0 buildClient(j0 interceptor) {
        p0.a builder = new p0.a();
        TimeUnit unit = TimeUnit.SECONDS;
        e.f(unit, "unit");
        builder.r = c.b("timeout", 15L, unit);
        e.f(unit, "unit");
        builder.t = c.b("timeout", 60L, unit);
        e.f(unit, "unit");
        builder.s_3 = c.b("timeout", 120L, unit);
        e.f(interceptor, "interceptor");
        builder.c_3.add(interceptor);
        return new p0(builder);
    }

    private static n1 getRetrofit(p0 client) {
        n1.a builder = new n1.a();
        builder.c(InstaService.ENDPOINT);
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        builder.b(new a(gson));
        builder.a(new j(null, false));
        builder.g(client);
        return builder.e();
    }

    public static InstaService getInstaService(j0 interceptor) {
        return getRetrofit(buildClient(interceptor)).a(InstaService.class);
    }
}
