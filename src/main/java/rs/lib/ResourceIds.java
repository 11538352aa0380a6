/*
 * Holds compile-time int constants, grouped by nested class, that other code can use by name
 * instead of by raw number. The class has no behaviour; each member is a public static final int.
 */
package rs.lib;

/**
 * Final, and only a namespace for the two nested constant holders, Id and Layout.
 */
public final class ResourceIds {

    /**
     * Identifier constants, each distinct and in ascending numeric order, which matches the
     * alphabetical order of the names. As compile-time constants they are inlined into every
     * caller by the Java compiler, so changing a value means recompiling all code that uses it.
     */
    public static final class Id {
        public static final int adjust_height = 0x7f0a0032;
        public static final int adjust_width = 0x7f0a0033;
        public static final int auto = 0x7f0a004b;
        public static final int button = 0x7f0a0071;
        public static final int center = 0x7f0a0081;
        public static final int contact = 0x7f0a00a2;
        public static final int dark = 0x7f0a00c6;
        public static final int date = 0x7f0a00c7;
        public static final int demote_common_words = 0x7f0a00d5;
        public static final int demote_rfc822_hostnames = 0x7f0a00d6;
        public static final int email = 0x7f0a00fd;
        public static final int html = 0x7f0a014d;
        public static final int hybrid = 0x7f0a014f;
        public static final int icon_only = 0x7f0a0154;
        public static final int icon_uri = 0x7f0a0155;
        public static final int index_entity_types = 0x7f0a0160;
        public static final int instant_message = 0x7f0a016b;
        public static final int intent_action = 0x7f0a016c;
        public static final int intent_activity = 0x7f0a016d;
        public static final int intent_data = 0x7f0a016e;
        public static final int intent_data_id = 0x7f0a016f;
        public static final int intent_extra_data = 0x7f0a0170;
        public static final int large_icon_uri = 0x7f0a0187;
        public static final int light = 0x7f0a01af;
        public static final int match_global_nicknames = 0x7f0a01d5;
        public static final int none = 0x7f0a0200;
        public static final int normal = 0x7f0a0201;
        public static final int omnibox_title_section = 0x7f0a0208;
        public static final int omnibox_url_section = 0x7f0a0209;
        public static final int plain = 0x7f0a0220;
        public static final int preference_button = 0x7f0a0227;
        public static final int progressBar = 0x7f0a0233;
        public static final int radio = 0x7f0a023d;
        public static final int rfc822 = 0x7f0a024c;
        public static final int satellite = 0x7f0a0260;
        public static final int seek_bar = 0x7f0a0282;
        public static final int standard = 0x7f0a02ab;
        public static final int terrain = 0x7f0a02bb;
        public static final int text = 0x7f0a02bc;
        public static final int text1 = 0x7f0a02bd;
        public static final int text2 = 0x7f0a02be;
        public static final int thing_proto = 0x7f0a02ca;
        public static final int url = 0x7f0a030a;
        public static final int wide = 0x7f0a031c;
        public static final int wrap_content = 0x7f0a0325;
    }

    /**
     * Layout identifiers. Their values share a different high prefix from the Id constants, so no
     * value here equals any value in Id.
     */
    public static final class Layout {
        public static final int button_preference_layout = 0x7f0c0029;
        public static final int main = 0x7f0c00bd;
    }
}
