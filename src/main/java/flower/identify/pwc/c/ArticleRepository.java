/*
 * Each call opens the asset, parses every article and filters them by type. Nothing is cached, so
 * every call reads and parses the file again.
 */
package flower.identify.pwc.c;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import flower.identify.pwc.App;
import flower.identify.pwc.entity.DataModel;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The encyclopedia's articles, shipped in assets/articles.json.
 */
public class ArticleRepository {

    /**
     * The articles of one type (野草, 树木, 水果, 花卉, 蔬菜, 谷物), in file order.
     */
    public static List<DataModel> loadModels(String type) {
        List<DataModel> models = new ArrayList<>();
        // try-with-resources closes the reader even when parsing throws, and the asset is decoded
        // as UTF-8.
        try (Reader reader = new InputStreamReader(App.getInstance().getAssets().open("articles.json"), StandardCharsets.UTF_8)) {
            List<DataModel> all = new Gson().fromJson(reader, new TypeToken<List<DataModel>>() {
            }.getType());
            for (DataModel model : all) {
                // Calling equals on the argument drops models whose type is null, while a null
                // argument throws here.
                if (type.equals(model.getType())) {
                    models.add(model);
                }
            }
        } catch (IOException e) {
            // A read failure is only printed, and the list collected so far is returned, which may
            // be empty.
            e.printStackTrace();
        }
        return models;
    }
}
