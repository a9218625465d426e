package com.qk.test;

public final class R {
    private R() {
    }

    public static final class xml
    {
        private xml(){}
        public static final int filepaths=0x7f100000;
    }
    public static final class string {
        private string() {
        }

        public static final int com_game_channel = 0x7f0d0021;
        public static final int com_game_chat_id = 0x7f0d0022;
        public static final int com_game_name = 0x7f0d0023;
        public static final int com_game_pvc = 0x7f0d0024;
        public static final int com_game_token = 0x7f0d0025;
        public static final int com_game_version = 0x7f0d0026;
        public static final int com_pakage_num = 0x7f0d0027;
        public static final int domain_host = 0x7f0d0028;
        public static final int pgame_sdk_error_default = 0x7f0d002b;
        public static final int qy_game_id = 0x7f0d002c;
    }
}
