package org.jalretra.queuetheory.model.presentation;

import java.awt.Image;
import java.awt.Toolkit;

/**
 * クラスパス上の画像を読み込むクラスです。
 */
public class ImageProvider {

	private static ImageProvider instance = new ImageProvider();

	public static ImageProvider getInstance() {
		return instance;
	}

	/**
	 * Loads the image at that class-path resource path. The toolkit keeps each image it has loaded,
	 * so every card shares one.
	 */
	public Image getImage(String path) {
		return Toolkit.getDefaultToolkit().getImage(
			ImageProvider.class.getClassLoader().getResource(path));
	}
}
