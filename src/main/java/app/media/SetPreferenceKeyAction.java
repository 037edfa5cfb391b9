package app.media;

public final class SetPreferenceKeyAction extends r5.g_2 implements y5.p_2 {
    public Object preferences;

    public final e0.d_2 key;
    public final Object value;

    public SetPreferenceKeyAction(e0.d_2 key, Object obj, p5.d_2 continuation) {
        super(2, continuation);
        this.key = key;
        this.value = obj;
    }

    /**
     * Each call returns a new instance holding the preferences passed in, so key and value carry
     * over unchanged.
     */
    @Override
    public final p5.d_2 b(Object obj, p5.d_2 continuation) {
        SetPreferenceKeyAction setPreferenceKeyAction = new SetPreferenceKeyAction(this.key, this.value, continuation);
        setPreferenceKeyAction.preferences = obj;
        return setPreferenceKeyAction;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((SetPreferenceKeyAction) b((e0.b_2) obj, (p5.d_2) obj2)).p(l5.m_2.a);
    }

    /**
     * Writes only value under key into the mutable preferences; no other entry is touched.
     */
    @Override
    public final Object p(Object obj) {
        b3.a_2.f0(obj);
        e0.b_2 mutablePreferences = (e0.b_2) this.preferences;

        mutablePreferences.d(this.key, this.value);
        return l5.m_2.a;
    }
}
