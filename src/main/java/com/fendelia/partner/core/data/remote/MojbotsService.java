package com.fendelia.partner.core.data.remote;

import com.fendelia.partner.core.data.model.FendeliaUserContext;

import java.util.List;

import n.l_2;
import n.q.e_2;

import o.b_2;

public interface MojbotsService {

    String ENDPOINT = "https://api.chatbots-partner.example/";

    @e_2("mojbots")
    b_2<List<FendeliaUserContext>> getUserContexts();

    // Creator class to create instance of MojbotsService

    class Creator {

        /**
         * Unlike the other services here, this builds with ENDPOINT only; no client, headers or
         * trust setup is passed in.
         */
        public static MojbotsService newMojbotsService() {

            l_2.b_2 retrofit = new l_2.b_2();
            retrofit.c(ENDPOINT);
            retrofit.a(n.o.a.e_2.a());
            return retrofit.e().d(MojbotsService.class);
        }
    }
}
