/*
 * Gives the data binding runtime one lookup for the layouts of the feature modules: the
 * constructor registers eleven module mappers, one per module, and the merged base class answers
 * each query for a layout's binding class or a variable id by asking the registered mappers until
 * one recognizes it.
 */
package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads: every module's mapper (their dependencies are added
 * through collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.solrino.login.DataBinderMapperImpl());
        addMapper(new com.solrino.area.DataBinderMapperImpl());
        addMapper(new com.solrino.module_notify.DataBinderMapperImpl());
        addMapper(new com.solrino.module_me.DataBinderMapperImpl());
        addMapper(new com.solrino.module_main.DataBinderMapperImpl());
        addMapper(new com.solrino.module_message.DataBinderMapperImpl());
        addMapper(new com.solrino.chat.DataBinderMapperImpl());
        addMapper(new com.solrino.contact.DataBinderMapperImpl());
        addMapper(new com.android.lib_bizpop.DataBinderMapperImpl());
        addMapper(new com.valrivel.tools.help.DataBinderMapperImpl());
        addMapper(new com.solrino.module_web.DataBinderMapperImpl());
    }
}
