/*
 * Stand-in for the old Rajawali 3D engine, which no registry serves: reads a plain OBJ model from
 * res/raw, its "o" line for the name and its "v" lines for the vertices; the faces are only drawn,
 * which is not done here.
 */
package rajawali.parser;

import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import rajawali.BaseObject3D;

public class ObjParser {

	private final Resources mResources;
	private final int mResourceId;
	private BaseObject3D mObject;

	public ObjParser(Resources resources, int resourceId) {
		mResources = resources;
		mResourceId = resourceId;
	}

	public void parse() {
		List<Float> vertices = new ArrayList<Float>();
		String name = null;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(mResources.openRawResource(mResourceId)))) {
			String line;
			while ((line = reader.readLine()) != null) {
				String[] parts = line.trim().split("\\s+");
				if (parts[0].equals("o")) {
					name = parts[1];
				} else if (parts[0].equals("v")) {
					for (int i = 1; i <= 3; i++)
						vertices.add(Float.parseFloat(parts[i]));
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("Couldn't read model " + mResources.getResourceEntryName(mResourceId), e);
		}
		float[] v = new float[vertices.size()];
		for (int i = 0; i < v.length; i++)
			v[i] = vertices.get(i);
		mObject = new BaseObject3D(v);
		mObject.setName(name);
	}

	public BaseObject3D getParsedObject() {
		return mObject;
	}
}
